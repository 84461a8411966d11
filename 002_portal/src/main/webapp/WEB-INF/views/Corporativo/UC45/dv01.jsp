<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Ativação de equipamento</h2>
<jsp:include page="/AtivarEquipamentoVinculoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<c:if test="${not empty mensagemInventario}"><p>Inventário pendente: ${mensagemInventario}</p></c:if>
<c:set var="pagina" value="${satellite}&amp;page=${param.page}"/>
<c:set var="json" value="${pageContext.request.contextPath}/AtivarEquipamentoVinculoServletHelper"/>

<h3>Ordens de serviço para ativação</h3>
<form method="post" action="${pagina}">
	<input type="hidden" name="acao" value="1"/>
	De <input type="text" name="dataInicial" value="${param.dataInicial}"/> até <input type="text" name="dataFinal" value="${param.dataFinal}"/>
	Tipo de data <input type="text" name="tipoDataPesquisa" value="${param.tipoDataPesquisa}"/>
	OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> Placa <input type="text" name="numeroPlaca" value="${param.numeroPlaca}"/>
	Chassi <input type="text" name="numeroChassi" value="${param.numeroChassi}"/> Cliente <input type="text" name="nomeCliente" value="${param.nomeCliente}"/>
	Página <input type="text" name="pagina" value="${param.pagina}"/>
	<button type="submit">Pesquisar</button>
</form>
<p:tabela valor="${ordensServico}"/>
<p:tabela titulo="Motivos do representante" valor="${listaMotivosRp}"/>
<c:if test="${not empty paginacao}"><p>Realizar testes: ${realizarTeste} | Retirada de equipamento: ${retiradaEquipamento}</p></c:if>
<p:tabela titulo="Paginação" valor="${paginacao}"/>

<h3>Ordem de serviço</h3>
<c:forEach items="${['2:Detalhar a OS', '4:Equipamento', '8:Acessórios', '9:Materiais em estoque', '12:Motivos de retirada']}" var="opcao">
	<form method="post" action="${pagina}">
		<input type="hidden" name="acao" value="${opcao.split(':')[0]}"/>
		OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> <button type="submit">${opcao.split(':')[1]}</button>
	</form>
</c:forEach>
<form method="post" action="${pagina}">
	<input type="hidden" name="acao" value="6"/>
	OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> Tipo <input type="text" name="tipoSubmeter" value="${param.tipoSubmeter}"/>
	Serviço <input type="text" name="idServico" value="${param.idServico}"/> Sem equipamento (1) <input type="text" name="semEquipamento" value="${param.semEquipamento}"/>
	<button type="submit">Próximo acessório</button>
</form>
<form method="post" action="${pagina}">
	<input type="hidden" name="acao" value="11"/>
	OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> Contrato <input type="text" name="numeroContrato" value="${param.numeroContrato}"/>
	<button type="submit">Informações técnicas</button>
</form>
<form method="post" action="${pagina}">
	<input type="hidden" name="acao" value="14"/> <button type="submit">Acessórios para inclusão</button>
</form>
<form method="post" action="${pagina}">
	<input type="hidden" name="acao" value="34"/>
	Contrato <input type="text" name="numeroContrato" value="${param.numeroContrato}"/> <button type="submit">Obrigações da rede de acessórios</button>
</form>
<p:tabela titulo="Ordem de serviço" valor="${ordemServico}"/>
<c:if test="${not empty isPossuiRedeAcessorio}"><p>Possui rede de acessórios: ${isPossuiRedeAcessorio}</p></c:if>
<p:tabela titulo="Resumo da OS" valor="${ordemServicoResumida}"/>
<p:tabela titulo="Equipamento" valor="${equipamento}"/>
<c:if test="${not empty equipamentoVinculado}"><p>Equipamento vinculado: ${equipamentoVinculado} | Bloquear por foto: ${bloquearPorFoto}</p></c:if>
<p:tabela titulo="Locais do equipamento" valor="${locaisInstalacaoEquipamento}"/>
<p:tabela titulo="Locais da antena GPS" valor="${locaisInstalacaoAntenaGPS}"/>
<p:tabela titulo="Locais da antena GSM" valor="${locaisInstalacaoAntenaGSM}"/>
<p:tabela titulo="Acessório" valor="${acessorio}"/>
<c:if test="${not empty totalAcessorios}"><p>Acessórios: ${acessoriosRestantes} de ${totalAcessorios} restantes | Contrato: ${numeroContrato}</p></c:if>
<p:tabela titulo="Posições do sensor de pneu" valor="${opcoesComboPosicao}"/>
<p:tabela titulo="Locais do acessório" valor="${locaisInstalacaoAcessorio}"/>
<p:tabela titulo="Portas" valor="${portas}"/>
<p:tabela titulo="Acessórios" valor="${acessorios}"/>
<p:tabela titulo="Acessórios com serial" valor="${acessoriosSerial}"/>
<p:tabela titulo="Acessórios por quantidade" valor="${acessoriosQuantidade}"/>
<p:tabela titulo="Posições do sensor de pneu" valor="${combosPosicaoSensorPneu}"/>
<p:tabela titulo="Acessórios para inclusão" valor="${acessoriosInclusao}"/>
<p:tabela titulo="Motivos de retirada" valor="${motivosRetirada}"/>
<p:tabela titulo="Obrigações da rede de acessórios" valor="${combo}"/>
<c:if test="${not empty produtos}">
	<p:tabela titulo="Materiais em estoque" valor="${produtos}"/>
	<form method="post" action="${json}">
		<input type="hidden" name="acao" value="10"/>
		OS <input type="text" name="numeroOS" value="${param.numeroOS}"/> CPF do instalador <input type="text" name="numeroCPF"/>
		<c:forEach items="${produtos}" var="produto">
			<br/>${produto.descricao}: quantidade <input type="text" name="produto_${produto.codigo}"/>
			<input type="hidden" name="grupo_id_${produto.codigo}" value="${produto.codigoGrupo}"/>
		</c:forEach>
		<button type="submit">Submeter materiais utilizados</button>
	</form>
</c:if>

<h3>Vínculo</h3>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="3"/>
	OS <input type="text" name="numeroOS"/> CPF do instalador <input type="text" name="numeroCPF"/> Origem <input type="text" name="origem"/>
	<button type="submit">Validar CPF</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="5"/>
	OS <input type="text" name="numeroOS"/> CPF <input type="text" name="numeroCPF"/> Serial <input type="text" name="numeroSerial"/>
	Local do equipamento <input type="text" name="codigoLocalInstalacaoEquipamento"/> da antena GPS <input type="text" name="codigoLocalInstalacaoAntenaGPS"/>
	da antena GSM <input type="text" name="codigoLocalInstalacaoAntenaGSM"/> Motivo <input type="text" name="codigoMotivo"/>
	Tipo <input type="text" name="tipoSubmeter"/> RF <input type="text" name="rf"/>
	<button type="submit">Vincular equipamento</button>
</form>
<c:forEach items="${['7:Vincular acessório', '16:Trocar acessório']}" var="opcao">
	<form method="post" action="${json}">
		<input type="hidden" name="acao" value="${opcao.split(':')[0]}"/>
		OS <input type="text" name="numeroOS"/> CPF <input type="text" name="numeroCPF"/> Item <input type="text" name="codigoItem"/>
		Acessório <input type="text" name="codigoAcessorio"/> Serial <input type="text" name="numeroSerial"/> Quantidade <input type="text" name="quantidade"/>
		Porta <input type="text" name="codigoPorta"/> Local <input type="text" name="codigoLocalInstalacaoAcessorio"/> Tipo <input type="text" name="tipoSubmeter"/>
		RF <input type="text" name="numeroRf"/> Posição do sensor de pneu <input type="text" name="posicaoSensorPneu"/>
		<button type="submit">${opcao.split(':')[1]}</button>
	</form>
</c:forEach>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="15"/>
	OS <input type="text" name="numeroOS"/> CPF <input type="text" name="numeroCPF"/> Item <input type="text" name="codigoItem"/>
	Acessório inicial <input type="text" name="codigoAcessorioInicial"/> serial <input type="text" name="numeroSerialInicial"/> quantidade <input type="text" name="quantidadeInicial"/>
	Acessório novo <input type="text" name="codigoAcessorio"/> serial <input type="text" name="numeroSerial"/> quantidade <input type="text" name="quantidade"/>
	Porta <input type="text" name="codigoPorta"/> Local <input type="text" name="codigoLocalInstalacaoAcessorio"/> Posição do sensor de pneu <input type="text" name="posicaoSensorPneu"/>
	<button type="submit">Substituir acessório</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="13"/>
	OS <input type="text" name="numeroOS"/> Acessório <input type="text" name="codigoAcessorio"/> Motivo <input type="text" name="motivo"/>
	<button type="submit">Excluir acessório</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="17"/>
	OS <input type="text" name="ordoid"/> Obrigação financeira <input type="text" name="obroid"/> <button type="submit">Acessórios restritos</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="18"/>
	OS <input type="text" name="ordoid"/> <button type="submit">É troca de equipamento?</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="33"/>
	OS <input type="text" name="numOS"/> Posição <input type="text" name="posicao"/> <button type="submit">Posição do sensor de pneu livre?</button>
</form>
<form method="post" action="${json}">
	<input type="hidden" name="acao" value="35"/>
	OS <input type="text" name="numeroOS"/> Serial do adaptador <input type="text" name="rede1_serial_adaptador"/>
	<c:forEach items="${['IN1', 'IN2', 'OUT1', 'AD1', 'AD2']}" var="porta">
		<br/>${porta}: porta do rastreador <input type="text" name="rede1_${porta}_porta"/> serial <input type="text" name="rede1_${porta}_serial"/>
	</c:forEach>
	<button type="submit">Enviar rede de acessórios</button>
</form>
