<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Retirada de equipamentos e acessórios</h2>
<c:if test="${not empty param.acao}">
	<jsp:include page="/RetirarEquipamentosAcessoriosServletHelper"/>
</c:if>
<p>${mensagem}</p>
<c:set var="pagina" value="${satellite}&amp;page=${param.page}"/>
<c:set var="json" value="${pageContext.request.contextPath}/RetirarEquipamentosAcessoriosServletHelper"/>

<c:forEach items="${['1:Carregar a OS', '3:Informações técnicas e acessórios instalados', '4:Equipamento a retirar', '8:Resumo final', '9:Veículos para reinstalação']}" var="opcao">
	<form method="post" action="${pagina}">
		<input type="hidden" name="acao" value="${opcao.split(':')[0]}"/>
		OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> <button type="submit">${opcao.split(':')[1]}</button>
	</form>
</c:forEach>
<form method="post" action="${pagina}">
	<input type="hidden" name="acao" value="6"/>
	OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> Serviço <input type="text" name="idServico" value="${param.idServico}"/>
	<button type="submit">Próximo acessório a retirar</button>
</form>
<p:tabela titulo="Ordem de serviço" valor="${ordemServico}"/>
<p:tabela titulo="Equipamento" valor="${equipamento}"/>
<p:tabela titulo="Acessórios com serial" valor="${acessoriosSerial}"/>
<p:tabela titulo="Acessórios por quantidade" valor="${acessoriosQuantidade}"/>
<p:tabela titulo="Acessório" valor="${acessorio}"/>
<c:if test="${not empty totalAcessorios}"><p>Acessórios: ${acessoriosRestantes} de ${totalAcessorios} restantes</p></c:if>
<p:tabela titulo="Veículos para reinstalação" valor="${listaVeiculosReinstalacao}"/>

<h3>Retirada</h3>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="2"/>
	OS <input type="text" name="numeroOS"/> CPF do instalador <input type="text" name="numeroCPF"/> Origem <input type="text" name="origem"/>
	<button type="submit">Validar CPF</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="5"/>
	OS <input type="text" name="numeroOS"/> CPF <input type="text" name="numeroCPF"/> Serial do equipamento <input type="text" name="serialEquipamento"/>
	Serviço <input type="text" name="idServico"/> <button type="submit">Confirmar remoção do equipamento</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="7"/>
	OS <input type="text" name="numeroOS"/> CPF <input type="text" name="numeroCPF"/> Acessório <input type="text" name="acessorioId"/> Item <input type="text" name="codigoItem"/>
	Serial <input type="text" name="numeroSerialAcessorio"/> Quantidade <input type="text" name="quantidadeAcessorio"/> Local <input type="text" name="descricaoLocalInstalacao"/>
	Porta <input type="text" name="codigoPorta"/> Posição do sensor de pneu <input type="text" name="posicaoSensorPneu"/> Serviço <input type="text" name="idServico"/>
	<button type="submit">Retirar acessório</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="10"/>
	OS <input type="text" name="numeroOS"/> CPF <input type="text" name="numeroCPF"/> Veículo <input type="text" name="codVaiculoSelecionado"/>
	<button type="submit">Gerar OS de reinstalação</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="11"/>
	OS <input type="text" name="numeroOS"/> Serviço <input type="text" name="idServico"/> <button type="submit">Finalizar</button>
</form>
