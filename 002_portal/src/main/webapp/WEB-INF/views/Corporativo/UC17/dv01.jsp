<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Excluir grupo de contatos</h2>
<jsp:include page="/ExcluirGrupoContatoVeiculoServletHelper"><jsp:param name="acao" value="3"/></jsp:include>
<c:if test="${param.acao == '1'}"><jsp:include page="/ExcluirGrupoContatoVeiculoServletHelper"/></c:if>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	<p><label><input type="checkbox" name="contatoAutorizado" value="S"/> autorizados</label> <label><input type="checkbox" name="contatoEmergencia" value="S"/> emergência</label>
		Nome <input type="text" name="nome"/> RG <input type="text" name="numRG"/> CPF/CNPJ <input type="text" name="numCpfCnpj"/>
		Celular <input type="text" name="numeroCelular"/> Placa <input type="text" name="numeroPlaca"/> <button type="submit">Pesquisar contatos</button></p>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Página de contratos <input type="text" name="pagina"/> <button type="submit">Listar contratos</button>
</form>
<p:tabela titulo="Contratos" valor="${contratos}"/>
<form method="post" action="${pageContext.request.contextPath}/ExcluirGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="acao" value="2"/>
	Placa <input type="text" name="numeroPlaca"/> <button type="submit">Buscar contrato</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/ExcluirGrupoContatoVeiculoServletHelper">
	<p>Autorizados: <c:forEach items="${grupoContato.contatosAutorizado}" var="contato"><label><input type="checkbox" name="codigoContratanteAutorizado" value="${contato.codigo};${contato.nome}"/> ${contato.nome}</label> </c:forEach></p>
	<p>Emergência: <c:forEach items="${grupoContato.contatosEmergencia}" var="contato"><label><input type="checkbox" name="codigoContratanteEmergencia" value="${contato.codigo};${contato.nome}"/> ${contato.nome}</label> </c:forEach></p>
	<p>Dos contratos: <c:forEach items="${contratos}" var="contrato"><label><input type="checkbox" name="numerosDestino" value="${contrato.numeroContrato};${contrato.veiculo.placa}"/> ${contrato.veiculo.placa}</label> </c:forEach></p>
	<p><button type="submit" name="acao" value="4">Excluir dos contratos marcados</button>
		<button type="submit" name="acao" value="5">Excluir de todos os contratos</button></p>
</form>
