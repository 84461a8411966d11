<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Direcionamento de sinal</h2>
<jsp:include page="/DirecionarSinalGerenciadorasServletHelper"><jsp:param name="acao" value="${empty param.acao ? '2' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Placa <input type="text" name="numeroPlaca"/> Chassi <input type="text" name="numeroChassi"/> <button type="submit">Consultar veículos</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	Gerenciadora <input type="text" name="nameGerenciadora"/> <button type="submit">Listar gerenciadoras</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="5"/>
	<button type="submit">Consultar inadimplência</button>
</form>
<c:if test="${not empty inadimplente}"><p>Inadimplente: ${inadimplente}, dias: ${dias}</p></c:if>
<p:tabela titulo="Veículos" valor="${veiculosLista}"/>
<ul><c:forEach items="${veiculosLista}" var="veiculo"><li>${veiculo.placa}: contrato ${veiculo.contrato.numeroContrato}, equipamento ${veiculo.contrato.equipamento.codigo}</li></c:forEach></ul>
<p:tabela titulo="Gerenciadoras" valor="${gerenciadoras}"/>
<form method="post" action="${pageContext.request.contextPath}/DirecionarSinalGerenciadorasServletHelper">
	<input type="hidden" name="acao" value="1"/>
	Placa <input type="text" name="numeroPlaca"/> Chassi <input type="text" name="numeroChassi"/> <button type="submit">Validar veículo</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/DirecionarSinalGerenciadorasServletHelper">
	<input type="hidden" name="acao" value="4"/>
	<p>Contrato <input type="text" name="contratoId"/> Equipamento <input type="text" name="idVeiculo"/> <label><input type="checkbox" name="all" value="S"/> todos os veículos consultados</label></p>
	<p>Gerenciadora <input type="text" name="idGerenciadora"/> Opção (1, 2 ou 3) <input type="text" name="numOpcao"/>
		Data limite <input type="text" name="dataInicial"/> Hora limite <input type="text" name="horaLimite"/>
		<label><input type="checkbox" name="periodoIndeterminado" value="S"/> período indeterminado</label></p>
	<p><select name="encerrar"><option value="submeter">Direcionar</option><option value="encerramento">Encerrar direcionamento</option></select>
		<button type="submit">Enviar</button></p>
</form>
